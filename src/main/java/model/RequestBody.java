package model;

// The body of a request to the game server, sent as JSON.
public abstract class RequestBody {
}
