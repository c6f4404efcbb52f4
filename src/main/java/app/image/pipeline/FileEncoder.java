package app.image.pipeline;

import java.io.File;

/**
 * An interface for writing data to a File.
 *
 * @param <T> The type of the data that will be written.
 */
public interface FileEncoder<T> {

  /**
   * Writes the given data to the given file and returns True if the write completed
   * successfully and should be committed.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   */
  boolean encode(T data, File file, Options options);
}
