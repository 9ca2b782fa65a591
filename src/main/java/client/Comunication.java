/*
 * Connects a socket to the given address and port and sends the player's name at once through a
 * ComSend wrapped around the socket's output.
 */
package client;

import java.io.IOException;
import java.net.Socket;

//komunikace se serverem
public class Comunication {

	private Socket socket;
	private ComSend comSend;

	//navazani spojeni a odeslani jmena hrace
	public Comunication(Window window, String IPAddress, int port, String name) {
		try {
			socket = new Socket(IPAddress, port);
			comSend = new ComSend(socket.getOutputStream());
			comSend.sendName(name);
		} catch (IOException e) {
			// On failure only the message is printed, and comSend stays null, so isServerConnected
			// returns false.
			System.out.println("nelze se pripojit: " + e.getMessage());
		}
	}

	public boolean isServerConnected() {
		return comSend != null;
	}

	public ComSend getComSend() {
		return comSend;
	}

	//uzavreni spojeni
	public void closeComunication() {
		try {
			socket.close();
		} catch (IOException e) {
			System.out.println("chyba pri uzavreni: " + e.getMessage());
		}
	}
}
