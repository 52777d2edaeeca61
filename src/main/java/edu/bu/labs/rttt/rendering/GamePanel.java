/*
 * Shows the recursive tic-tac-toe game in Swing by handing all painting to a GameRenderer built
 * once around the same game object. The panel's preferred size is taken from the renderer's total
 * width and height constants.
 */
package edu.bu.labs.rttt.rendering;

import edu.bu.labs.rttt.game.RecursiveTicTacToeGame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class GamePanel extends JPanel
{
    private RecursiveTicTacToeGame game;
    private GameRenderer gameRenderer;

    public GamePanel(RecursiveTicTacToeGame game)
    {
        this.game = game;
        this.gameRenderer = new GameRenderer(this.game);
        this.setPreferredSize(new Dimension(GameRenderer.TOTAL_WIDTH, GameRenderer.TOTAL_HEIGHT));
        this.setBackground(Color.WHITE);
        this.setLayout(null);
    }

    private RecursiveTicTacToeGame getGame() { return this.game; }
    private GameRenderer getGameRenderer() { return this.gameRenderer; }

    @Override
    public void paintComponent(Graphics g)
    {
        // Filling the white background first clears earlier frames before the renderer draws on
        // top.
        super.paintComponent(g);
        this.getGameRenderer().draw((Graphics2D)g);
    }
}
