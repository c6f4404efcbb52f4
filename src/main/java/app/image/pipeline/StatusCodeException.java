package app.image.pipeline;

import java.io.IOException;

/**
 * An exception that includes a status code.
 */
public final class StatusCodeException extends IOException {
  public StatusCodeException(String message, IOException cause, int statusCode) {
    // The code is appended to the message, e.g. "Timeout, status code: 408".
    super(message + ", status code: " + statusCode, cause);
  }
}
