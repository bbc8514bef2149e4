/*
 * Walks a list of interceptors, passing itself to each so that an interceptor can forward a
 * possibly replaced request to the next one.
 */
package net;

import http.Interceptor;
import http.Request;
import http.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ChainImpl implements Interceptor.Chain {

    // 拦截器组，由构造函数一开始赋值
    public final List<Interceptor> interceptors;

    // 当前任务的请求
    public Request request;

    // 当前拦截器的索引
    public int index = 0;

    // 有参构造
    public ChainImpl(ArrayList<Interceptor> interceptors, Request request) {
        this.interceptors = interceptors;
        this.request = request;
    }

    public Response proceed(Request request) throws IOException {
        this.request = request;
        // The caller runs interceptor 0 itself, so proceed advances before the lookup; with three
        // interceptors, the proceed calls reach indexes 1 and 2.
        index++;

        // 超过集合就返回null
        if (index >= interceptors.size()) return null;

        return interceptors.get(index).intercept(this);
    }
}
