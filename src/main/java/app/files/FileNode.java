/*
 * Abstract WalkNode base for walk states that each hold one File and supply nextFile.
 */
package app.files;

import java.io.File;

public abstract class FileNode extends WalkNode
{
    public FileNode(File file)
    {
        super(file);
    }
}
