package app.bitstream;

/**
 * 从读取器计算字段值
 *
 * @param <T> 读取器类型
 * @param <R> 结果类型
 */

public interface ReaderFunction<T, R> {
    /**
     * apply ignores T and R, taking a BitReader and returning Object, so callers cast.
     */
    Object apply(BitReader reader);
}
