/*
 * Plays a given number of recursive tic-tac-toe games between two agents, whose classes are named
 * on the command line, and prints each game's outcome. Each episode builds a new game and two new
 * agents, then alternates an X move and an O move until the game is over. X's opening move goes
 * through makeFirstMove and applyFirstMove, and every later move goes through makeOtherMove and
 * applyMove. Unless silent mode is set, a Swing window shows a GamePanel that is repainted after
 * each move. Both agents then receive the final view before the winner is printed.
 */
package edu.bu.labs.rttt;

import edu.bu.labs.rttt.agents.Agent;
import edu.bu.labs.rttt.game.PlayerType;
import edu.bu.labs.rttt.game.RecursiveTicTacToeGame;
import edu.bu.labs.rttt.rendering.GamePanel;
import edu.bu.labs.rttt.utils.Coordinate;
import edu.bu.labs.rttt.utils.Pair;

import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import net.sourceforge.argparse4j.ArgumentParsers;
import net.sourceforge.argparse4j.impl.Arguments;
import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.Namespace;

public class Main {

	/**
	 * Loads the class reflectively and calls its public constructor that takes a PlayerType. Any
	 * failure, such as a missing class, no such constructor or a class that is not an Agent,
	 * prints a stack trace and exits with status -1, so this never returns null.
	 */
	public static Agent getAgent(final String className, final PlayerType playerType) {
		Agent a = null;
		try {
			a = (Agent)(Class.forName(className).getConstructor(PlayerType.class).newInstance(playerType));
		} catch(Exception e) {
			System.err.println("[ERROR] Main.main: error when instantiating " + className);
			e.printStackTrace();
			System.exit(-1);
		}
		return a;
	}

	public static void main(String[] args) {
		ArgumentParser parser = ArgumentParsers.newFor("Main").build()
				.defaultHelp(true)
				.description("Recursive Tic Tac Toe");
		parser.addArgument("-x", "--agentX")
				.type(String.class)
				.setDefault("edu.bu.labs.rttt.agents.RandomAgent")
				.help("Specify fully-qualified class for the agent to control player 'X'");
		parser.addArgument("-o", "--agentO")
				.type(String.class)
				.setDefault("edu.bu.labs.rttt.agents.RandomAgent")
				.help("Specify fully-qualified class for the agent to control player 'O'");
		parser.addArgument("-e", "--numEpisodes")
				.type(Integer.class)
				.setDefault(1)
				.help("the number of games to play at once");
		parser.addArgument("-s", "--silent").action(Arguments.storeTrue())
				.help("if specified, run the game without the GUI.");
		parser.addArgument("--hz")
				.type(Integer.class)
				.setDefault(60)
				.help("Frame rate for rendering");
		Namespace ns = parser.parseArgsOrFail(args);

		final int numEpisodes = ns.get("numEpisodes");
		final boolean silent = ns.get("silent");
		// Each player's move is followed by one sleep of half a frame period, so a full round of
		// two moves takes about one frame. With the default 60 hz, 1000.0 / 60 = 16.67, which
		// truncates to 16 and halves to 8 ms.
		final int delayInMillis = (int)(1000.0 / (int)ns.get("hz")) / 2;
	
		for(int episodeIndex = 0; episodeIndex < numEpisodes; ++episodeIndex) {
			// A new game and new agents are built for every episode, so each game starts from an
			// empty board.
			RecursiveTicTacToeGame game = new RecursiveTicTacToeGame();
			Agent agentX = getAgent(ns.get("agentX"), PlayerType.X);
			Agent agentO = getAgent(ns.get("agentO"), PlayerType.O);
			game.addAgentX(agentX);
			game.addAgentO(agentO);

			if(!silent) {
				JFrame frame = new JFrame("Recursive Tic Tac Toe"); // creates a new JFrame.
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // the game will close when exited.
				frame.setResizable(false); // makes the panel not resizable.
				frame.setLocationRelativeTo(null); // spawns the window in the center of the screen.
				frame.setVisible(true); // makes the frame visible.
		
				frame.add(new GamePanel(game)); // sets up the game panel.
				// When this JFrame.pack() function is called,
				// this JFrame will automatically resize such that
				// everything inside this JFrame can be displayed
				// properly (by using each layer's preferredSize function).
				frame.pack();
				frame.repaint();
		
				while(!game.isGameOver()) {
					try {
						// With no moves made, X opens the game, and this first move names both a
						// board coordinate and a cell inside it.
						if(game.getNumMovesMade() == 0) {
							Pair<Coordinate, Coordinate> firstMove = agentX.makeFirstMove(game.getView());
							game.applyFirstMove(firstMove.getFirst(), firstMove.getSecond());
						} else {
							game.applyMove(agentX.makeOtherMove(game.getView()));
						}
						frame.repaint();
						try {
							TimeUnit.MILLISECONDS.sleep(delayInMillis);
						} catch(Exception e) {}

						// X's move may have ended the game, so O moves only if it is still
						// running.
						if(!game.isGameOver()) {
							game.applyMove(agentO.makeOtherMove(game.getView()));
						}
					} catch(Exception e) {
						e.printStackTrace();
						System.exit(1);
					}
					frame.repaint();
					try {
						TimeUnit.MILLISECONDS.sleep(delayInMillis);
					} catch(Exception e) {}
				}
				// The window is closed between episodes; closing it by hand exits the program
				// because of EXIT_ON_CLOSE.
				frame.dispose();
			} else {
				// Runs the same move loop as the GUI branch, without repainting or sleeping.
				while(!game.isGameOver()) {
					try {
						if(game.getNumMovesMade() == 0) {
							Pair<Coordinate, Coordinate> firstMove = agentX.makeFirstMove(game.getView());
							game.applyFirstMove(firstMove.getFirst(), firstMove.getSecond());
						} else {
							game.applyMove(agentX.makeOtherMove(game.getView()));
						}
						if(!game.isGameOver()) {
							game.applyMove(agentO.makeOtherMove(game.getView()));
						}
					} catch(Exception e) {
						e.printStackTrace();
						System.exit(1);
					}
				}
			}
			agentX.afterGameEnds(game.getView());
			agentO.afterGameEnds(game.getView());
			PlayerType winner = game.getOutcome();
			// A null outcome means no player won and is reported as a tie.
			if(winner == null) {
				System.out.println("[OUTCOME] Main.main: Tie!");
			} else {
				System.out.println("[OUTCOME] Main.main: Winner=" + winner);
			}
		}
	}

	

}
