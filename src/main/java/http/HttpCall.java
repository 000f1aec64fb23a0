package http;

/** One HTTP request sent, or to be sent, whose outcome goes to a Callback. */
public interface HttpCall {
}
