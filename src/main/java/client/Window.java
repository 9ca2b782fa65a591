/*
 * Main frame that keeps a single component in the centre of its content pane and swaps it through
 * changeCenterComponent, starting with the connection panel. It also holds state shared by the
 * panels: the current Comunication, the info panel, and the player name and server info text.
 * These are set through setters and read back by other classes.
 */
package client;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

//hlavni okno klienta
public class Window extends JFrame {

	private static final long serialVersionUID = 1L;
	private Comunication comunication;
	private ServerConection serverConection;
	private InfoGamesPanel infoGamesPanel;
	private String playerName;
	private String serverInfo;

	public Window() {
		super("Klient");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		serverConection = new ServerConection(this);
		changeCenterComponent(serverConection);
		setVisible(true);
	}

	//vymena panelu uprostred okna
	public void changeCenterComponent(Component component) {
		// Clearing first leaves the new panel as the only child, at index 0, and pack then resizes
		// the frame to that panel's preferred size.
		getContentPane().removeAll();
		add(component, BorderLayout.CENTER);
		pack();
		repaint();
	}

	public Comunication getComunication() {
		return comunication;
	}

	public void setComunication(Comunication comunication) {
		this.comunication = comunication;
	}

	public ServerConection getServerConection() {
		return serverConection;
	}

	public InfoGamesPanel getInfoGamesPanel() {
		return infoGamesPanel;
	}

	public void setInfoGamesPanel(InfoGamesPanel infoGamesPanel) {
		this.infoGamesPanel = infoGamesPanel;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getServerInfo() {
		return serverInfo;
	}

	public void setServerInfo(String serverInfo) {
		this.serverInfo = serverInfo;
	}

	//spusteni klienta
	public static void main(String[] args) {
		SwingUtilities.invokeLater(Window::new);
	}
}
