/*
 * Collects incoming delta packets in a StaggeredSpan used as a byte buffer and appends them to a
 * file. Each write is followed by a flush and an fd sync. The buffer is written out once it holds
 * more than offset bytes, or once the last packet has arrived. Progress percent is then reported.
 * Call openFile before writeBytes and closeFile at the end. totalBytes counts bytes received and
 * flushedBytes counts bytes written, while the span's cachedStartLine holds the buffered count and
 * cachedEndLine holds the bytes flushed during the current call.
 */
package buffer;

import app.broadcast.ProgressHolder;
import app.broadcast.ProgressReporter;
import app.log2.Logger2;
import app.noise.NoiseControlUtil;
import errors.DeltaFileNotFoundException;
import errors.DeltaWriteException;
import errors.StorageUnavailableException;
import fota.FotaManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class DeltaWriter {

  public StaggeredSpan buffer;
  public FileOutputStream outputStream;
  public long flushedBytes;//fs写入的byte
  public long totalBytes;

  public final void closeFile() {
    try {
      if (outputStream!= null) {
        outputStream.close();
      }
    } catch (IOException e) {
      Logger2.logError(e);
    }
  }

  public final void openFile() {
    String path = FotaManager.getFilePath(258);

    try {
      // Append mode means reopening continues the existing file instead of truncating it.
      outputStream = new FileOutputStream(path, true);
    } catch (FileNotFoundException e) {
      throw new DeltaFileNotFoundException();
    }
  }

  public final void clearBuffer() {
    // Resets both the buffer and the counters, so progress starts again from zero.
    buffer.views = null;
    buffer.cachedStartLine = 0;
    buffer.layoutManager = null;
    buffer.cachedEndLine = 0;
    flushedBytes = 0;
    totalBytes = 0;
  }

  public final void addCount(long count) {
    // Advances both counters by count without touching the buffer or the file.
    totalBytes += count;
    flushedBytes += count;
  }

  /**
   *
   * @param totalSize expected size of the whole delta
   * @param data - packetData
   */
  public final void writeBytes(long totalSize, byte[] data)  {
    // Counting before buffering matters because bufferBytes compares totalBytes with totalSize to
    // detect the final packet.
    totalBytes += data.length;

    try {
      bufferBytes(totalSize, data);
    } catch (DeltaFileNotFoundException e) {
      throw new DeltaFileNotFoundException();
    } catch (DeltaWriteException e) {
      throw new DeltaWriteException();
    } catch (StorageUnavailableException e) {
      throw new StorageUnavailableException();
    }

    // takeBuffer added the bytes flushed during this call to cachedEndLine, so they move into
    // flushedBytes and the field is zeroed for the next call.
    flushedBytes += (long)buffer.cachedEndLine;//把flushedBytes+之前fs写入的byte
    buffer.cachedEndLine = 0;
    if (flushedBytes > 0 && totalSize > 0) {
      ProgressReporter reporter = ProgressHolder.reporter;
      long total = reporter.totalSize;
      if (total > 0) {
        // The percent uses the reporter's totalSize, not the totalSize argument, and long math
        // keeps 100 * flushedBytes from overflowing; for example 2,500 of 10,000 gives 25.
        int percent = (int)(100L * flushedBytes / total);
        reporter.onProgress(percent, flushedBytes);
      }
    }

  }

  /**
   * @param length number of bytes to write
   * @param data - data
   */
  public final void writeToFile(int length, byte[] data)  {
    try {
      outputStream.write(data, 0, length);
      outputStream.flush();
      // Syncing the descriptor pushes the bytes to the device before they are counted as flushed.
      outputStream.getFD().sync();
    } catch (FileNotFoundException e) {
      // This catch must stay ahead of IOException, since FileNotFoundException is a subclass of
      // it.
      throw new DeltaFileNotFoundException("Write Delta FileOutputStream Not Found");
    } catch (IOException e) {
      throw new DeltaWriteException("Write Delta IOException");
    }
  }

  public final void bufferBytes(long totalSize, byte[] data) {
    // Empty data skips copying but still runs the flush check below, so an empty final packet can
    // still write out what remains.
    if (data.length > 0) {
      // With a null buffer this throws NullPointerException before any copying starts.
      buffer.getClass();
      try {
        if (buffer.views == null) {
          // Capacity is offset + spanIndex, for example 4096 + 1024 = 5120 bytes, and grows to fit a
          // larger packet. A flush starts once more than offset bytes are held.
          buffer.views = new byte[(buffer.offset + buffer.spanIndex)];
        }
        if (buffer.cachedStartLine + data.length > ((byte[]) buffer.views).length) {
          buffer.views = Arrays.copyOf((byte[]) buffer.views, buffer.cachedStartLine + data.length);
        }
        System.arraycopy(data, 0, (byte[]) buffer.views, buffer.cachedStartLine, data.length);//拷贝数据到缓存区
        buffer.cachedStartLine+=data.length;//把当前缓存区的数据个数 += 当前读取的数据长度
      } catch (Exception e) {
        Logger2.logError(e);
      }
    }

    try {
      byte[] chunk;
      // Since && binds tighter than ||, this flushes when more than offset bytes are held, such as
      // 5,000 held with offset 4,096, or when every expected byte has arrived and anything
      // remains.
      if (buffer.cachedStartLine > buffer.offset || totalBytes >= totalSize && buffer.cachedStartLine > 0) {
        chunk = buffer.takeBuffer();
        // Only the first cachedStartLine bytes of the copy are written, even if the array grew
        // larger.
        writeToFile(buffer.cachedStartLine, chunk);
        buffer.views = null;
        buffer.cachedStartLine = 0;

        if (!NoiseControlUtil.isStorageFolderPresent()) {
          // This exception is not caught here and reaches writeBytes, which rethrows it.
          throw new StorageUnavailableException("Storage is not available");
        }
      }
    } catch (DeltaFileNotFoundException e) {
      throw new DeltaFileNotFoundException();
    } catch (DeltaWriteException e) {
      throw new DeltaWriteException();
    }

  }

}
