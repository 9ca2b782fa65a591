//zastupce (stand-in) herniho serveru, ne skutecny server: prijima hrace, kazdeho ve vlastnim
//vlakne, a vypisuje kazdy radek, ktery poslou; spusteni: java stubs/GameServer.java 11111
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		while (true) {
			Socket player = server.accept();
			new Thread(() -> {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(player.getInputStream()))) {
					String line;
					while ((line = in.readLine()) != null) {
						System.out.println(line);
					}
				} catch (IOException e) {
					System.out.println(e.getMessage());
				}
			}).start();
		}
	}
}
