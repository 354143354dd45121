/*
 * Runs the plugin named by plugin.yml through org.bukkit.Server and checks what it prints or
 * saves. Each test hands run console lines such as "op Alex", "chat Alex /colors" or "sign Alex
 * ..." and then searches the captured output. The config method reads the config.yml the plugin
 * saved under the temporary folder. Only a player made op holds permissions, so Steve's lines test
 * the refusals.
 */
package me.ultimate;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ColorsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The lines are joined with newlines and read until the input runs out, so a run need not end
	 * with "stop".
	 */
	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			Server.main(new String[] {folder.getRoot().getPath()});
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}

	String config() throws Exception {
		return Files.readString(folder.getRoot().toPath().resolve("plugins/Colors/config.yml"));
	}

	@Test
	public void startWritesConfig() throws Exception {
		run("stop");
		assertTrue(config().contains("Location: {}"));
	}

	@Test
	public void showsTable() throws Exception {
		String out = run("op Alex", "chat Alex /colors", "chat Steve /color");
		assertTrue(out.contains("[Alex] §5---§0-0-§1-1-"));
		assertTrue(out.contains("[Steve] You do not have the proper permission"));
	}

	@Test
	public void consoleListsNames() throws Exception {
		assertTrue(run("colors").contains("[Colors] 0 = Black | 1 = Dark Blue"));
	}

	@Test
	public void setStoresSymbol() throws Exception {
		String out = run("op Alex", "chat Alex /colors set #", "chat Alex /colors set", "chat Steve /colors set $");
		assertTrue(config().contains("ColorCode: '#'"));
		assertTrue(out.contains("[Alex] /colors [set <symbol>]"));
		assertTrue(out.contains("[Steve] You do not have the proper permission"));
	}

	@Test
	public void colorsChat() throws Exception {
		String out = run("op Alex", "chat Alex &aHi", "chat Steve Hi", "chat Steve &aHi");
		// This holds only if Steve's plain Hi was echoed before the refusal, which comes from his
		// later &aHi line; a missing refusal gives -1 and fails.
		assertTrue(out.indexOf("[Steve] You do not") > out.indexOf("<Steve> Hi"));
		assertTrue(out.contains("<Alex> §aHi"));
		assertTrue(out.contains("<Steve> &aHi"));
		assertTrue(out.contains("[Steve] You do not have permission to use color codes!"));
	}

	@Test
	public void colorsSigns() throws Exception {
		// The sign text splits at | into four lines: "&cA|b|&lC|" gives &cA, b, &lC and an empty
		// fourth line.
		String out = run("op Alex", "sign Alex &cA|b|&lC|", "sign Steve &cA");
		assertTrue(out.contains("Sign: §cA|b|§lC|"));
		assertTrue(out.contains("[Steve] You do not have permission to color signs!"));
	}

	@Test
	public void setSymbolIsUsedAndKept() throws Exception {
		// Both runs share the folder, so the second server starts with the # saved by the first,
		// and it still leaves & untranslated.
		String out = run("op Alex", "chat Alex /colors set #", "chat Alex #aHi &aHi") + run("op Alex", "sign Alex #cA|&cB");
		assertTrue(out.contains("<Alex> §aHi &aHi"));
		assertTrue(out.contains("Sign: §cA|&cB||"));
	}

}
