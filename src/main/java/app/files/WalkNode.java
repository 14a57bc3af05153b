package app.files;

import java.io.File;

public abstract class WalkNode
{
    /**
     * The file this node stands for, set once at construction.
     */
    public final File file;

    public WalkNode(File file)
    {
        this.file = file;
    }

    /**
     * Returns the next entry.
     *
     * Might return null if reached the end of a node.
     */
    public abstract File nextFile();
}
