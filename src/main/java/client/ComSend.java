package client;

import java.io.OutputStream;
import java.io.PrintWriter;

//odesilani zprav na server, polozky oddelene znakem ';'
public class ComSend {

	private PrintWriter out;

	public ComSend(OutputStream stream) {
		out = new PrintWriter(stream, true);
	}

	//odeslani jmena hrace
	public void sendName(String name) {
		out.println("NAME;" + name);
	}

	//oznameni o odpojeni
	public void sendQuit() {
		out.println("QUIT");
	}
}
