package ru.mirivex.restserver;

/**
 * Set URI to server controller instance
 */
public interface URIListener {
	void setUri(String message);
}
