/*
 * Tests the command-line entry point in two ways. One test runs three games silently with standard
 * output swapped for an in-memory buffer, then counts and checks the outcome lines. The other asks
 * Main for an agent by class name and checks its type and player.
 */
package edu.bu.labs.rttt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.bu.labs.rttt.agents.Agent;
import edu.bu.labs.rttt.agents.RandomAgent;
import edu.bu.labs.rttt.game.PlayerType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	/**
	 * Exists so the test can check that the exact requested class comes back; it behaves as a
	 * RandomAgent.
	 */
	public static class TestAgent extends RandomAgent {
		public TestAgent(final PlayerType myPlayerType) {
			super(myPlayerType);
		}
	}

	@Test
	public void silentRunPrintsOneOutcomePerGame() {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush is on, and the finally block restores the real stream, so a failing run cannot
		// leave later tests writing into this buffer.
		System.setOut(new PrintStream(captured, true));
		try {
			Main.main(new String[] {"-s", "-e", "3"});
		} finally {
			System.setOut(out);
		}
		int outcomes = 0;
		// \R matches any line terminator, so the count holds for both Windows and Unix line
		// endings.
		for(String line : captured.toString().split("\\R")) {
			if(line.startsWith("[OUTCOME] Main.main: ")) {
				assertTrue(line, line.matches(".*: (Winner=X|Winner=O|Tie!)"));
				++outcomes;
			}
		}
		// The test expects one outcome line for each of the 3 games requested after -e.
		assertEquals(3, outcomes);
	}

	@Test
	public void agentIsInstantiatedByClassName() {
		Agent agent = Main.getAgent(TestAgent.class.getName(), PlayerType.O);
		assertTrue(agent instanceof TestAgent);
		assertEquals(PlayerType.O, agent.getMyPlayerType());
	}

}
