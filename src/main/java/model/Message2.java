package model;

// A reply or push from the game server: the route it came on and its JSON body.
public class Message2 {
    public String route;
    public String body;
}
