/*
 * Holds fixed pixel sizes and java.awt colors for drawing the game, grouped by nested static
 * classes into perimeter, cell and player-mark settings. Every value is a static final constant,
 * so nothing here holds state or needs setting up.
 */
package edu.bu.labs.rttt.game;

import java.awt.Color;

public class Constants
{
    public static class Rendering
    {
        public static class Perimeter
        {
            public static class Dimensions
            {
                /**
                 * The outer perimeter is three times as thick as the inner one, 24 against 8
                 * pixels.
                 */
                public static final int OUTER_PERIM_NUM_PIXELS = 24;
                public static final int INNER_PERIM_NUM_PIXELS = 8;
            }

            public static class Colors
            {
                public static final Color PERIM_COLOR_DEFAULT  = Color.BLACK;
                /**
                 * Winner perimeter colors match the player mark colors below, green for X and red
                 * for O.
                 */
                public static final Color PERIM_COLOR_X_WINNER = Color.GREEN;
                public static final Color PERIM_COLOR_O_WINNER = Color.RED;
                public static final Color PERIM_COLOR_TIE      = Color.DARK_GRAY;
            }
        }

        public static class Cells
        {
            public static class Dimensions
            {
                public static final int CELL_NUM_PIXELS = 64;
            }

            public static class Colors
            {
                public static final Color EMPTY_CELL_BACKGROUND_COLOR    = Color.WHITE;
                /**
                 * Empty and populated cells share white, so only the drawn mark tells them apart;
                 * unavailable cells use the same dark gray as a tied perimeter.
                 */
                public static final Color POPULATED_CELL_BACKGROUND_COLOR= Color.WHITE;
                public static final Color UNAVAILABLE_CELL_BACKGROUND_COLOR= Color.DARK_GRAY;
            }
        }

        public static class Player
        {
            public static class Dimensions
            {
                /**
                 * A mark is 12 pixels, well inside a 64-pixel cell.
                 */
                public static final int MARK_NUM_PIXELS = 12;
            }

            public static class Colors
            {
                public static final Color PLAYER_X_COLOR = Color.GREEN;
                public static final Color PLAYER_O_COLOR  = Color.RED;
            }
        }
    }

}
