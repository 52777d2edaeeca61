/*
 * Renders a panel for a game in which X has taken the top row of the centre board into an
 * off-screen image, then samples two pixels. The scripted moves go centre, top-left, centre,
 * top-middle, centre, so X's three centre cells are 0, 1 and 2.
 */
package edu.bu.labs.rttt.rendering;

import static org.junit.Assert.assertEquals;

import edu.bu.labs.rttt.game.RecursiveTicTacToeGame;
import edu.bu.labs.rttt.utils.Coordinate;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GamePanelTest
{

    @Test
    public void wonBoardIsDrawnInItsWinnersColour()
    {
        // X takes the top row of the centre board
        RecursiveTicTacToeGame game = new RecursiveTicTacToeGame();
        game.applyFirstMove(new Coordinate(1, 1), new Coordinate(0, 0));
        game.applyMove(new Coordinate(1, 1));
        game.applyMove(new Coordinate(1, 0));
        game.applyMove(new Coordinate(1, 1));
        game.applyMove(new Coordinate(2, 0));

        GamePanel panel = new GamePanel(game);
        panel.setSize(panel.getPreferredSize());
        // Fixing the width at 672 keeps the sampled pixel positions tied to known spots on the
        // boards.
        assertEquals(672, panel.getWidth());
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        panel.paint(graphics);
        graphics.dispose();

        // a line inside the centre board, then the same line inside the top-left board
        assertEquals(Color.GREEN.getRGB(), image.getRGB(299, 330));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(67, 100));
    }

}
