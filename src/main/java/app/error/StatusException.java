/*
 * Exception that carries a Play services Status and builds its message from the status code, a
 * colon and a space, then the status message.
 */
package app.error;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

  @Deprecated public final Status status;

  public StatusException(Status status) {
    super(describe(status));
    this.status = status;
  }

  private static String describe(Status status) {
    int statusCode = status.getStatusCode();
    String statusMessage = status.getStatusMessage();
    // A null message becomes empty, so code 8 with no message yields "8: " rather than "8: null".
    if (statusMessage == null) {
      statusMessage = "";
    }
    int length = String.valueOf(statusMessage).length();
    return new StringBuilder(length + 13).append(statusCode).append(": ").append(statusMessage).toString();
  }
}
