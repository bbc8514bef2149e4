package app.bitstream;

import java.util.EnumMap;

/**
 * 可缓存值（一级、二级）映射
 */
public final class ValueCache {
    /**
     * 一级缓存
     */
    public final EnumMap<HostConfig, Integer> firstCache;

    /**
     * 二级缓存
     */
    public final EnumMap<HostConfig, Integer> secondCache;

    /**
     * 绑定读取器
     */
    public final BitReader reader;

    public ValueCache(final BitReader reader) {
        firstCache = new EnumMap<>(HostConfig.class);
        secondCache = new EnumMap<>(HostConfig.class);
        this.reader = reader;
    }

    /**
     * 从缓存读取，或者计算（然后缓存）值
     *
     * @param meta  元数据
     * @param cache 缓存（多级）
     * @param ifnot 未命中缓存时的计算函数
     *
     * @return 值
     */
    public final Integer getOrCompute(
            final HostConfig meta, final EnumMap<HostConfig, Integer> cache,
            final ReaderFunction<BitReader, Integer> ifnot) {
        // Non-cacheable fields bypass the map, so ifnot runs on every call.
        if (!meta.isCacheable()) {
            //不可缓存，直接计算
            return (Integer) ifnot.apply(reader);
        }
        // The caller picks the map, so one key can hold different values in the first and second
        // caches.
        Integer value = cache.get(meta);
        // A null result is stored but still reads as a miss, so it is recomputed next time.
        if (value == null) {
            //cache miss
            value = (Integer) ifnot.apply(reader);
            //add cache
            cache.put(meta, value);
        }
        return value;
    }
}
