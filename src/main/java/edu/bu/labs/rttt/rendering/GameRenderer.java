/*
 * Draws a recursive tic-tac-toe game onto a Graphics2D as a square grid of inner boards. The
 * constructor computes the total pixel size from the game's dimensions and stores it in static
 * fields, which the outer separators read. draw sets the font, paints the outer separators and
 * then each inner board's separators, colored by that board's result, and finally paints every
 * cell with its X or O mark. Board and cell anchors come from a running offset that steps by one
 * board or cell width plus its gap.
 */
package edu.bu.labs.rttt.rendering;

import static edu.bu.labs.rttt.game.Constants.Rendering.Cells.Dimensions.CELL_NUM_PIXELS;
import static edu.bu.labs.rttt.game.Constants.Rendering.Perimeter.Dimensions.INNER_PERIM_NUM_PIXELS;
import static edu.bu.labs.rttt.game.Constants.Rendering.Perimeter.Dimensions.OUTER_PERIM_NUM_PIXELS;
import static edu.bu.labs.rttt.game.Constants.Rendering.Player.Dimensions.MARK_NUM_PIXELS;

import edu.bu.labs.rttt.game.CellType;
import edu.bu.labs.rttt.game.Constants;
import edu.bu.labs.rttt.game.PlayerType;
import edu.bu.labs.rttt.game.RecursiveTicTacToeGame;
import edu.bu.labs.rttt.game.TicTacToeGame;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class GameRenderer
{

    /**
     * Static, so all renderers share them and they hold the size computed by whichever renderer
     * was constructed last.
     */
    public static int TOTAL_HEIGHT;
    public static int TOTAL_WIDTH;

    private RecursiveTicTacToeGame game;

    public GameRenderer(RecursiveTicTacToeGame game)
    {
        // tiles are 64px wide, separated by 8px inside a board and 24px between boards
        int innerWidth = game.getNumRows()*CELL_NUM_PIXELS + (game.getNumRows() - 1)*INNER_PERIM_NUM_PIXELS;
        // Example with the sizes in the comment above and 3 rows: innerWidth = 3*64 + 2*8 = 208,
        // and outerWidth = 3*208 + 2*24 = 672.
        int outerWidth = game.getNumRows()*innerWidth + (game.getNumRows() - 1)*OUTER_PERIM_NUM_PIXELS;
        TOTAL_HEIGHT = outerWidth;
        // The width is copied from the height, so the canvas is square.
        TOTAL_WIDTH = TOTAL_HEIGHT;
        this.game = game;
        System.out.println("[INFO] GameRenderer.GameRenderer: size=(" + TOTAL_HEIGHT + ", " + TOTAL_WIDTH + ")");
    }

    public RecursiveTicTacToeGame getGame() { return this.game; }


    public void drawInnerBoardPerimeter(Graphics2D graphics, int anchorX, int anchorY, int outerBoardRow, int outerBoardCol)
    {
        int innerWidth = this.game.getNumRows()*CELL_NUM_PIXELS + (this.game.getNumRows() - 1)*INNER_PERIM_NUM_PIXELS;
        Color internalPerimColor = Constants.Rendering.Perimeter.Colors.PERIM_COLOR_DEFAULT;
        // The border color follows the inner board's result: X win, then O win, then tie when no
        // coordinates remain and there is no winner, otherwise the default.
        if (this.getGame().getOutcome(outerBoardRow, outerBoardCol) != null)
        {
            if (this.getGame().getOutcome(outerBoardRow, outerBoardCol) == PlayerType.X)
            {
                internalPerimColor = Constants.Rendering.Perimeter.Colors.PERIM_COLOR_X_WINNER;
            } else
            {
                internalPerimColor = Constants.Rendering.Perimeter.Colors.PERIM_COLOR_O_WINNER;
            }
        } else if (this.getGame().getGame(outerBoardRow, outerBoardCol).getNumRemainingCoords() == 0)
        {
            internalPerimColor = Constants.Rendering.Perimeter.Colors.PERIM_COLOR_TIE;
        }
        graphics.setColor(internalPerimColor);
        // Two vertical and two horizontal bars are drawn, one after the first cell and one after
        // the second. Each starts 6px in and runs 9/10 of the board width; for a 208px board that
        // is 208*9/10 = 187px by integer division.
        graphics.fillRect(anchorX + CELL_NUM_PIXELS, anchorY + 6, INNER_PERIM_NUM_PIXELS, innerWidth*9/10);
        graphics.fillRect(anchorX + CELL_NUM_PIXELS + INNER_PERIM_NUM_PIXELS + CELL_NUM_PIXELS, anchorY + 6, INNER_PERIM_NUM_PIXELS, innerWidth*9/10);

        graphics.fillRect(anchorX + 6, CELL_NUM_PIXELS + anchorY, innerWidth*9/10, INNER_PERIM_NUM_PIXELS);
        graphics.fillRect(anchorX + 6, anchorY + CELL_NUM_PIXELS + INNER_PERIM_NUM_PIXELS + CELL_NUM_PIXELS, innerWidth*9/10, INNER_PERIM_NUM_PIXELS);
    }

    public void drawOuterBoardPerimeter(Graphics2D graphics) {
        int innerWidth = this.game.getNumRows()*CELL_NUM_PIXELS + (this.game.getNumRows() - 1)*INNER_PERIM_NUM_PIXELS;
        graphics.setColor(Constants.Rendering.Perimeter.Colors.PERIM_COLOR_DEFAULT);
        // The outer bars sit right after the first and second inner boards and span the whole
        // canvas, using the static total size.
        graphics.fillRect(innerWidth, 0, OUTER_PERIM_NUM_PIXELS, TOTAL_WIDTH);
        graphics.fillRect(innerWidth + OUTER_PERIM_NUM_PIXELS + innerWidth, 0, OUTER_PERIM_NUM_PIXELS, TOTAL_WIDTH);
        graphics.fillRect(0, innerWidth, TOTAL_HEIGHT, OUTER_PERIM_NUM_PIXELS);
        graphics.fillRect(0, innerWidth + OUTER_PERIM_NUM_PIXELS + innerWidth, TOTAL_HEIGHT, OUTER_PERIM_NUM_PIXELS);
    }

    public void drawAllPerimeters(Graphics2D graphics) {
        int innerBoardWidth = this.game.getNumRows()*CELL_NUM_PIXELS + (this.game.getNumRows() - 1)*INNER_PERIM_NUM_PIXELS;

        // The outer separators are drawn first, then each inner board's separators at that board's
        // anchor.
        drawOuterBoardPerimeter(graphics);
        int innerBoardWorldCoordinateX = 0;
        int innerBoardWorldCoordinateY = 0;
        for(int r = 0; r < this.getGame().getNumRows(); ++r) {
            innerBoardWorldCoordinateX = 0;
            if (r > 0) {
                // Each step moves by one inner board plus the outer gap. For three 208px boards
                // with a 24px gap, the anchors are 0, 232 and 464.
                innerBoardWorldCoordinateY += innerBoardWidth + OUTER_PERIM_NUM_PIXELS;
            }
            for (int c = 0; c < this.getGame().getNumCols(); ++c) {
                if (c > 0) {
                    innerBoardWorldCoordinateX += innerBoardWidth + OUTER_PERIM_NUM_PIXELS;
                }
                drawInnerBoardPerimeter(graphics, innerBoardWorldCoordinateX, innerBoardWorldCoordinateY, r, c);
            }
        }
    }


    /**
     * Paints one inner board's cells relative to (anchorX, anchorY). The x offset resets on each
     * row, and both offsets grow by one cell plus the inner gap.
     */
    public void drawInnerGame(Graphics2D g, int anchorX, int anchorY, int outerBoardRow, int outerBoardCol, TicTacToeGame game)
    {
        int worldCoordinateX = 0;
        int worldCoordinateY = 0;

        Color backgroundColor = Constants.Rendering.Cells.Colors.EMPTY_CELL_BACKGROUND_COLOR;
        Color backgroundColorPopulated = Constants.Rendering.Cells.Colors.POPULATED_CELL_BACKGROUND_COLOR;
        Color backgroundColorUnavailable = Constants.Rendering.Cells.Colors.UNAVAILABLE_CELL_BACKGROUND_COLOR;
        Color xColor = Constants.Rendering.Player.Colors.PLAYER_X_COLOR;
        Color oColor = Constants.Rendering.Player.Colors.PLAYER_O_COLOR;
        for(int r = 0; r < game.getNumRows(); ++r)
        {
            worldCoordinateX = 0;
            if(r > 0) { worldCoordinateY += CELL_NUM_PIXELS + INNER_PERIM_NUM_PIXELS; }
            for (int c = 0; c < game.getNumCols(); ++c)
            {
                if(c > 0) { worldCoordinateX += CELL_NUM_PIXELS + INNER_PERIM_NUM_PIXELS; }
                CellType currentValue = game.getCellType(r, c);
                // EMPTY and UNAVAILABLE cells get their own backgrounds. Any other type, an X or O
                // mark, gets the populated background.
                Color cellBackgroundDesired = null;
                if(currentValue == CellType.EMPTY)
                {
                    cellBackgroundDesired = backgroundColor;
                } else if(currentValue == CellType.UNAVAILABLE)
                {
                    cellBackgroundDesired = backgroundColorUnavailable;
                } else
                {
                    cellBackgroundDesired = backgroundColorPopulated;
                }
                g.setColor(cellBackgroundDesired);
                g.fillRect(anchorX + worldCoordinateX, anchorY + worldCoordinateY, CELL_NUM_PIXELS, CELL_NUM_PIXELS);
                if(currentValue == CellType.X || currentValue == CellType.O) {
                    Color playerColor = currentValue == CellType.X ? xColor: oColor;
                    String value = currentValue == CellType.X ? "X": "O";
                    g.setColor(playerColor);
                    // drawString places the text baseline at y, so 52px below the cell top puts
                    // the mark inside the cell. The glyph size comes from the font set in draw.
                    g.drawString(value, anchorX + worldCoordinateX + MARK_NUM_PIXELS, anchorY + worldCoordinateY + 52);
                }
            }
        }
    }

    public void drawGame(Graphics2D g) {
        int innerBoardWidth = this.game.getNumRows()*CELL_NUM_PIXELS + (this.game.getNumRows() - 1)*INNER_PERIM_NUM_PIXELS;
        int innerBoardWorldCoordinateX = 0;
        int innerBoardWorldCoordinateY = 0;
        for(int r = 0; r < this.getGame().getNumRows(); ++r) {
            innerBoardWorldCoordinateX = 0;
            if (r > 0) {
                innerBoardWorldCoordinateY += innerBoardWidth + OUTER_PERIM_NUM_PIXELS;
            }
            for (int c = 0; c < this.getGame().getNumCols(); ++c) {
                if (c > 0) {
                    innerBoardWorldCoordinateX += innerBoardWidth + OUTER_PERIM_NUM_PIXELS;
                }
                // Each inner board is drawn from the matching sub-game of the recursive game, at
                // the same anchors drawAllPerimeters uses.
                drawInnerGame(g, innerBoardWorldCoordinateX, innerBoardWorldCoordinateY, r, c, this.getGame().getGame(r, c));
            }
        }

    }

    public void draw(Graphics2D g)
    {
        // The font must be set before drawGame, because drawInnerGame draws the marks with
        // whatever font the graphics currently holds.
        g.setFont(new Font("Arial", Font.BOLD, 51));
        drawAllPerimeters(g);
        drawGame(g);
    }

}
