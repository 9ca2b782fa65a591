/*
 * Shows a fixed label built once from the window's player name and server info, plus a button
 * whose action swaps the window back to its connection panel.
 */
package client;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

//panel s informacemi o pripojeni
public class InfoGamesPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private Window window;

	public InfoGamesPanel(Window window) {
		this.window = window;
		this.setLayout(new BorderLayout());
		// The text is read here only once, so the window's player name and server info must be set
		// before this panel is created.
		this.add(new JLabel("Hrac " + window.getPlayerName() + " pripojen k serveru " + window.getServerInfo()),
				BorderLayout.CENTER);
		JPanel button = new JPanel();
		button.add(new JButton(new BackAction()));
		this.add(button, BorderLayout.PAGE_END);
	}

	private class BackAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		public BackAction() {
			putValue(AbstractAction.NAME, "Zpet k pripojeni");
		}

		//navrat na panel pro pripojeni
		@Override
		public void actionPerformed(ActionEvent arg0) {
			window.changeCenterComponent(window.getServerConection());
		}
	}
}
