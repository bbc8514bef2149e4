/*
 * Works out memory and disk cache sizes for a cache directory and creates that directory. When no
 * shared instance exists, the sizes come from a sixteenth of the heap and a sixteenth of the free
 * space on the data partition; otherwise they are half of the shared instance's sizes. The results
 * are then capped and floored, so memory always ends between 25 and 30 MiB and disk between 20 and
 * 40 MiB.
 */
package app.cache;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class DiskCacheConfig implements Cloneable {
    public static volatile DiskCacheConfig instance;

    public final long diskCacheSize;
    public final int memoryCacheSize;
    public final boolean hasMemoryCache;
    public final boolean hasDiskCache;
    public final File cacheDir;

    public static DiskCacheConfig create(File directory) {
        directory.mkdirs();

        long diskSize;
        int memorySize;
        if (instance == null) {
            // The heap size is divided as a long, then narrowed; for example, a 256 MiB heap
            // gives 16 MiB.
            memorySize = (int) Math.min(Runtime.getRuntime().maxMemory() / 16, 30 * 1024 * 1024);
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long blockSize = statFs.getBlockSize();
            // Block count times block size gives the free bytes; for example, 10 GiB free gives
            // 640 MiB after dividing by 16, which is then capped at 40 MiB.
            diskSize = Math.min(statFs.getAvailableBlocks() * blockSize / 16, 40 * 1024 * 1024);
        } else {
            memorySize = Math.min(instance.memoryCacheSize / 2, 30 * 1024 * 1024);
            diskSize = Math.min(instance.diskCacheSize / 2, 40 * 1024 * 1024);
        }

        // The floors come after the caps; for example, a shared instance with 40 MiB of memory
        // halves to 20 MiB, and this line raises that to 25 MiB.
        long finalDiskSize = Math.max(diskSize, 20 * 1024 * 1024);
        int finalMemorySize = Math.max(memorySize, 25 * 1024 * 1024);

        return new DiskCacheConfig(directory, finalDiskSize, finalMemorySize);
    }

    public DiskCacheConfig(File directory, long diskSize, int memorySize) {
        this.diskCacheSize = diskSize;
        this.memoryCacheSize = memorySize;
        // These flags can be false only when the constructor is called directly with zero, because
        // create never passes a value below its floors.
        this.hasMemoryCache = memorySize != 0;
        this.hasDiskCache = diskSize != 0;
        this.cacheDir = directory;
    }
}
