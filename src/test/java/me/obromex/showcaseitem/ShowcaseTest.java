/*
 * Drives the whole plugin through the scripted server: each test pipes typed lines to standard
 * input, captures standard output and checks the chat replies. Every run first joins al, bo and ad
 * with the held items and permissions in the fixed preamble, and the @Before step deletes the
 * config so each run starts from the jar's defaults.
 */
package me.obromex.showcaseitem;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class ShowcaseTest {
	static final Path CONFIG = Paths.get("plugins/ShowcaseItem/config.yml");
	/**
	 * Text between a recipient's name and a reply's colour letter, since the sender stub prints
	 * name, colon, then message.
	 */
	static final String P = ": §6[Showcase] §";

	@Before
	public void defaultConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
	}

	static String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("join al DIAMOND showcase.use showcase.view showcase.help\njoin bo STONE showcase.use\n"
				+ "join ad AIR showcase.use showcase.admin\n" + lines).getBytes()));
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			// Returns once the piped script reaches end of input.
			Server.main(null);
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	@Test
	public void handPutsTheItemOnShowForAll() throws Exception {
		String shows = P + "eal shows an item: /showcase\n";
		assertEquals("al" + P + "cNothing on show.\nad" + P + "cYou may not view it.\nad" + P + "cHold an item.\nal" + P + "aItem on show.\nconsole"
				+ shows + "al" + shows + "bo" + shows + "ad" + shows + "al sees 14:DIAMOND\nal sees 14:DIAMOND\nbo" + P + "cCooling down.\n",
				run("al /showcase\nad /showcase\nad /showcase hand\nal /showcase hand\nal /showcase view\nbo /showcase hand\n"));
	}

	@Test
	public void removeIsForTheShowcaserOrAnAdminOnPre19() throws Exception {
		// The stub server then reports 1.8.8, where getItemInMainHand throws NoSuchMethodError.
		System.setProperty("bukkit.version", "1.8.8-R0.1-SNAPSHOT");
		String out = run("al /showcase hand\nbo /showcase remove\nad /showcase remove\nal /showcase remove\nal /showcase\n");
		System.clearProperty("bukkit.version");
		assertTrue(out.endsWith("bo" + P + "cNot yours to remove.\nad" + P + "aRemoved.\nal" + P + "cNothing to remove.\nal" + P + "cNothing on show.\n"));
	}

	@Test
	public void helpAndRefusals() throws Exception {
		assertTrue(run("al /showcase help\nbo /showcase help\nconsole /showcase\nbo /showcase x\n").endsWith("al: §6/showcase remove §7- take it down\nbo" + P
				+ "cNo help for you.\nconsole" + P + "cPlayers only.\nbo: §cUnknown argument.\n"));
	}

	@Test
	public void slotBeyondTheInventoryTellsTheAdmin() throws Exception {
		// An empty run only makes saveDefaultConfig write the file.
		run("");
		// Sets Slot to 28 in that written file, then reruns with it.
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG)).replace("Slot: 14", "Slot: 28").getBytes());
		String out = run("al /showcase hand\nal /showcase\n");
		assertTrue(out.startsWith("ad: §cThe ShowcaseItemSlot") && out.endsWith("!\nal" + P + "cNothing on show.\n"));
	}
}
