/*
 * Swing panel that collects a player name, a server IPv4 address and a port, and starts the
 * connection when the Pripojit button is pressed. The button action closes any open communication,
 * then checks the three fields in order. Each check stores its parsed value in a field of the
 * panel only when it passes. After all three pass, the action copies those values to the window,
 * shows a new info panel and opens a Comunication. If the server is not connected, it puts this
 * panel back.
 */
package client;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

//panel pro pripojeni na server
public class ServerConection extends JPanel {

	private static final long serialVersionUID = 1L;
	private Window window;
	private JTextField playersName;
	private JTextField IPAddress;
	private JTextField port;
	/**
	 * Written only by the validators on success, so a failed check leaves the value from an
	 * earlier attempt in place.
	 */
	private String strName;
	private String strIPAddress;
	private int portNumber;
	
	public ServerConection(Window window) {
		this.window = window;
		this.setLayout(new BorderLayout());
		this.add(createComponent(), BorderLayout.CENTER);
	}
	
	private JPanel createComponent() {
		//prida komponenty panelu
		JPanel component = new JPanel(new BorderLayout());
		JPanel texts = new JPanel(new BorderLayout());
		JPanel labels = new JPanel(new GridLayout(3, 1));
		JLabel name = new JLabel("Jmeno:");
		JLabel serverIP = new JLabel("Server IP:");
		JLabel serverPort = new JLabel("Server port:");
		labels.add(name);
		labels.add(serverIP);
		labels.add(serverPort);
		texts.add(labels, BorderLayout.WEST);
		JPanel values = new JPanel(new GridLayout(3, 1));
		playersName = new JTextField("jmeno", 10);
		IPAddress = new JTextField("192.168.2.2", 10);
		port = new JTextField("11111", 10);
		values.add(playersName);
		values.add(IPAddress);
		values.add(port);
		texts.add(values, BorderLayout.EAST);
		component.add(texts, BorderLayout.PAGE_START);
		JTextArea information = new JTextArea("Jmeno muze byt maximalne 15 znaku dlouhe a nesmi obsahovat znak ';'\n"
				+ "IP adresa musi byt ve formatu IPv4 xxx.xxx.xxx.xxx, napr. 192.168.2.2\n"
				+"Port v rozsahu 1024-65535");
		information.setEditable(false);
		information.setBorder(BorderFactory.createTitledBorder("Dulezite informace"));
		component.add(information, BorderLayout.CENTER);
		JPanel button = new JPanel();
		JButton connect = new JButton(new ConectionAction());
		button.add(connect);
		component.add(button, BorderLayout.PAGE_END);
		return component;
	}
	
	private class ConectionAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		public ConectionAction() {
			putValue(AbstractAction.NAME, "Pripojit");
		}
		
		//akce po zmacknuti tlacitka Pripojit
		@Override
		public void actionPerformed(ActionEvent arg0) {
			//pokud je navazana komunikace -> musi se uzavrit
			if (window.getComunication() != null) {
				// The quit message is sent before the communication is closed. The window
				// reference is then cleared, so the failure check below never sees the old object.
				window.getComunication().getComSend().sendQuit();
				window.getComunication().closeComunication();
				window.setComunication(null);
			}
			//kontrola zadanych udaju
			if (validateName() && validateIPAddress() && validatePort()) {
				System.out.println("kontrola v poradku");
				//ulozeni nastaveni zadanych uzivateluem
				window.setPlayerName(strName);
				window.setServerInfo(strIPAddress + ":" + portNumber);
				//nastaveni infopanelu
				window.setInfoGamesPanel(new InfoGamesPanel(window));
				window.changeCenterComponent(window.getInfoGamesPanel());
				//navazani komunikace
				window.setComunication(new Comunication(window, strIPAddress, portNumber, strName));
				if (!window.getComunication().isServerConnected()) {
					//pokud se neda navazat komunikace -> panel ze zadannimy daty
					System.out.println("komunikace nenavazana");
					window.setComunication(null);
					window.changeCenterComponent(window.getServerConection());
				}
			}
		}

		//kontrola jmena
		private boolean validateName() {
			// An empty name passes; 15 characters are accepted and 16 are rejected.
			if (playersName.getText().length() > 15) {
				errorMessage("Spatna delka jmena", "Jmeno muze byt maximalne 15 znaku dlouhe!");
				return false;
			} else {
				if (playersName.getText().contains(";")) {
					errorMessage("Spatne zadane jmeno", "Jmeno nesmi obsahovat znak ;!");
					return false;
				} else {
					strName = playersName.getText();
					return true;
				}
			}
		}

		//kontrola IP adresy
		private boolean validateIPAddress() {
			String[] numbers = IPAddress.getText().split("\\.");
			if (numbers.length > 4) {
				errorMessage("Chyba zadani IP adresy", "Spatny format IP adresy!");
				return false;
			}
			try {
				for (int i = 0; i < 4; i++) {
					// A negative part such as "-1" parses and is then rejected by the 0-255 range
					// check.
					int number = Integer.parseInt(numbers[i]);
					if (number < 0 || number > 255) {
						errorMessage("Chyba zadani IP adresy", "Spatna hodnota v IP adrese!");
						return false;
					}
				}
			} catch (NumberFormatException e) {
				errorMessage("Chyba zadani IP adresy", "Spatny format cisel IP adresy!");
				return false;
			} catch (IndexOutOfBoundsException iobe) {
				errorMessage("Chyba zadani IP adresy", "Spatny format IP adresy!");
				return false;
			}
			// The raw text is stored, not the parsed numbers.
			strIPAddress = IPAddress.getText();
			return true;
		}
		
		//kontrola portu
		private boolean validatePort() {
			int numberPort;
			try {
				numberPort = Integer.parseInt(port.getText());
			} catch (NumberFormatException nfe) {
				errorMessage("Chyba zadani portu", "Zadany port musi byt cislo!");
				return false;
			}
			// The bounds are inclusive: 1023 is rejected, while 1024, 11111 and 65535 are
			// accepted.
			if (numberPort < 1024 || numberPort > 65535) {
				errorMessage("Chyba zadani portu", "Zadany port musi byt v rozsahu 1024-65535!");
				return false;
			}
			portNumber = numberPort;
			return true;
		}

		//chybova hlaska
		private void errorMessage(String title, String message) {
			// The dialog is modal and parented to the window, so the action waits until the user
			// closes it.
			JOptionPane.showMessageDialog(window, message, title, JOptionPane.ERROR_MESSAGE);
		}
	}
}
