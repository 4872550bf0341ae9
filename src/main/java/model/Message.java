/*
 * Plain public fields with no checks; either may be null.
 */
package model;

// A reply or push from the game server: the route it came on and its JSON body.
public class Message {
    public String route;
    public String body;
}
