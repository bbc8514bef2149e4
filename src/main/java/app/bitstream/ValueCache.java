package app.bitstream;

import java.util.EnumMap;

/**
 * 可缓存值（一级、二级）映射
 */
public final class ValueCache {
    /**
     * 起始位缓存
     */
    public final EnumMap<ConsentField, Integer> offsetCache;

    /**
     * 位长度缓存
     */
    public final EnumMap<ConsentField, Integer> sizeCache;

    /**
     * 绑定读取器
     */
    public final BitReader reader;

    public ValueCache(final BitReader reader) {
        offsetCache = new EnumMap<>(ConsentField.class);
        sizeCache = new EnumMap<>(ConsentField.class);
        this.reader = reader;
    }

    /**
     * 从缓存读取，或者计算（然后缓存）值
     *
     * @param field 字段
     * @param cache 缓存（多级）
     * @param ifnot 未命中缓存时的计算函数
     *
     * @return 值
     */
    public final Integer getOrCompute(
            final ConsentField field, final EnumMap<ConsentField, Integer> cache,
            final ReaderFunction<BitReader, Integer> ifnot) {
        // Non-cacheable fields bypass the map, so ifnot runs on every call.
        if (!field.isCacheable()) {
            //不可缓存，直接计算
            return (Integer) ifnot.apply(reader);
        }
        // The caller picks the map, so one key can hold different values in the offset and size
        // caches.
        Integer value = cache.get(field);
        // A null result is stored but still reads as a miss, so it is recomputed next time.
        if (value == null) {
            //cache miss
            value = (Integer) ifnot.apply(reader);
            //add cache
            cache.put(field, value);
        }
        return value;
    }
}
