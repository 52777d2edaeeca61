/*
 * Cell position whose column and row are fixed at construction and compared by value. Two
 * coordinates are equal when both numbers match, and hashCode agrees with equals, so they can
 * serve as hash keys.
 */
package edu.bu.labs.rttt.utils;

/**
 * A cell position: x is the column, y is the row.
 */
public class Coordinate
{

    private final int xCoordinate;
    private final int yCoordinate;

    public Coordinate(final int xCoordinate, final int yCoordinate)
    {
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
    }

    public final int getXCoordinate() { return this.xCoordinate; }
    public final int getYCoordinate() { return this.yCoordinate; }

    @Override
    public boolean equals(Object other)
    {
        // This also returns false when other is null.
        if(!(other instanceof Coordinate))
        {
            return false;
        }
        Coordinate c = (Coordinate)other;
        return this.getXCoordinate() == c.getXCoordinate() && this.getYCoordinate() == c.getYCoordinate();
    }

    @Override
    public int hashCode()
    {
        // For (1, 2) this gives 33, but so does (0, 33); such collisions are allowed because
        // equals settles them.
        return 31 * this.getXCoordinate() + this.getYCoordinate();
    }

    @Override
    public String toString()
    {
        return "(" + this.getXCoordinate() + ", " + this.getYCoordinate() + ")";
    }

}
