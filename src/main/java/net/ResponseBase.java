/*
 * The type of data is chosen by the caller when parsing.
 */
package net;

// A server reply: a result code (0 is success), a message, and the data of the reply.
public class ResponseBase<T> {
    public long code;
    public String message;
    public T data;
}
