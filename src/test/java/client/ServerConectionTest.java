/*
 * Drives the real client window through its Swing components. Each test starts the window as main
 * does, fills the three text fields of the connection panel and clicks its button. It then checks
 * which panel is shown and what a loopback ServerSocket receives. Bad input must end in an error
 * dialog with a given title, and a refused connection must leave the connection panel in place. A
 * second connect must send QUIT and close the first socket before sending the new name.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerConectionTest {

	private Window window;

	//spusteni okna jako v main
	@Before
	public void start() throws Exception {
		Window.main(new String[0]);
		// main only queues construction with invokeLater, and this invokeAndWait runs after it on
		// the event thread. So the window already exists and is the one showing frame, because
		// windows from earlier tests have been disposed.
		SwingUtilities.invokeAndWait(() -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame.isShowing()) {
					window = (Window) frame;
				}
			}
		});
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(window::dispose);
	}

	@Test
	public void wrongInputShowsErrorAndDoesNotConnect() throws Exception {
		String[][] cases = {
				{ "jmenoDelsiNez15z", "127.0.0.1", "11111", "Spatna delka jmena" },
				{ "jm;eno", "127.0.0.1", "11111", "Spatne zadane jmeno" },
				{ "jmeno", "127.0.0.1.1", "11111", "Chyba zadani IP adresy" },
				{ "jmeno", "127.0.0", "11111", "Chyba zadani IP adresy" },
				{ "jmeno", "127.0.0.256", "11111", "Chyba zadani IP adresy" },
				{ "jmeno", "127.0.x.1", "11111", "Chyba zadani IP adresy" },
				{ "jmeno", "127.0.0.1", "port", "Chyba zadani portu" },
				{ "jmeno", "127.0.0.1", "1023", "Chyba zadani portu" } };
		String[] title = new String[1];
		//zavreni modalniho dialogu
		Timer timer = new Timer(50, e -> {
			for (java.awt.Window dialog : java.awt.Window.getWindows()) {
				if (dialog instanceof JDialog && dialog.isShowing()) {
					title[0] = ((JDialog) dialog).getTitle();
					dialog.dispose();
				}
			}
		});
		timer.start();
		for (String[] c : cases) {
			title[0] = null;
			press(c[0], c[1], c[2]);
			assertEquals(c[0] + " " + c[1] + " " + c[2], c[3], title[0]);
			assertShown(window.getServerConection());
			assertNull(window.getComunication());
		}
		timer.stop();
	}

	@Test
	public void connectAndReconnect() throws Exception {
		// A backlog of 5 lets the client's connect complete before accept is called.
		try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			int port = server.getLocalPort();
			press("prvni", "127.0.0.1", "" + port);
			Socket first = server.accept();
			BufferedReader in = new BufferedReader(new InputStreamReader(first.getInputStream()));
			assertEquals("NAME;prvni", in.readLine());
			assertShown(window.getInfoGamesPanel());
			String text = find(window.getInfoGamesPanel(), JLabel.class).get(0).getText();
			assertTrue(text, text.contains("prvni") && text.contains("127.0.0.1:" + port));
			SwingUtilities.invokeAndWait(() -> find(window.getInfoGamesPanel(), JButton.class).get(0).doClick());
			assertShown(window.getServerConection());
			press("druhy", "127.0.0.1", "" + port);
			// After reconnecting, the first socket must receive QUIT and then end of stream, so
			// readLine returns null.
			assertEquals("QUIT", in.readLine());
			assertNull(in.readLine());
			Socket second = server.accept();
			assertEquals("NAME;druhy", new BufferedReader(new InputStreamReader(second.getInputStream())).readLine());
			assertShown(window.getInfoGamesPanel());
			first.close();
			second.close();
		}
	}

	@Test
	public void failedConnectionReturnsToPanel() throws Exception {
		ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		server.close();
		// The closed server socket still reports its port, and nothing listens there any more, so
		// the connection attempt fails.
		press("jmeno", "127.0.0.1", "" + server.getLocalPort());
		assertShown(window.getServerConection());
		assertNull(window.getComunication());
	}

	//vyplneni poli a stisk tlacitka Pripojit
	private void press(String... values) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			List<JTextField> fields = find(window.getServerConection(), JTextField.class);
			for (int i = 0; i < 3; i++) {
				fields.get(i).setText(values[i]);
			}
			find(window.getServerConection(), JButton.class).get(0).doClick();
		});
	}

	private void assertShown(Component panel) {
		assertSame(panel, window.getContentPane().getComponent(0));
	}

	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			found.addAll(find((Container) component, type));
		}
		return found;
	}
}
