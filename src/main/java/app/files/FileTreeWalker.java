/*
 * Walks a file tree lazily and depth first, using an explicit stack of WalkNode states instead of
 * recursion. The constructor seeds the stack from options.source: a directory becomes a node built
 * by createNode, a plain file is wrapped in a LazyValue, and anything else sets a to 2 at once.
 * Each call to a() pulls entries from the node on top of the stack, pushing nodes for
 * subdirectories and popping exhausted ones, until it can store one file in b and set a to 1, or
 * sets a to 2 when the stack is empty.
 */
package app.files;

import app.dispatch.w0_2;

import fk.b_2;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeWalker extends b_2
{
    public final FileTreeSequence options;
    public final ArrayDeque<WalkNode> stack = new ArrayDeque<>();

    public FileTreeWalker(FileTreeSequence options)
    {
        this.options = options;
        // options.source must be a File; any other type fails here with a ClassCastException.
        File root = (File) options.source;
        if (root.isDirectory())
        {
            stack.push(createNode(root));
        }
        else if (root.isFile())
        {
            stack.push(new LazyValue(root));
        }
        else
        {
            // Nothing to walk: mark the iteration as finished.
            a = 2;
        }
    }

    @Override
    public final void a()
    {
        File next = null;
        while (true)
        {
            WalkNode top = stack.peek();
            if (top == null)
            {
                break;
            }

            File currentFile = top.nextFile();
            if (currentFile == null)
            {
                // This node we've visited is done.
                stack.pop();
            }
            else
            {
                // A node may hand back its own file; emitting it rather than pushing a new node
                // for it keeps the loop from descending into the same directory forever.
                if (!currentFile.equals(top.file))
                {
                    if (currentFile.isDirectory()
                        && stack.size() < Integer.MAX_VALUE)
                    {
                        stack.push(createNode(currentFile));
                        continue;
                    }
                }
                next = currentFile;
                break;
            }
        }

        if (next != null)
        {
            // Store the next value and mark it as ready.
            b = next;
            a = 1;
        }
        else
        {
            // No more entries: mark the iteration as finished.
            a = 2;
        }
    }

    public final FileNode createNode(File file)
    {
        // Ordinal 0 of the direction picks the top-down state and ordinal 1 the bottom-up state;
        // any other ordinal throws w0_2.
        int ordinal = ((Sequence) options.direction).ordinal();
        if (ordinal == 0)
        {
            return new TopDownDirectoryState(this, file);
        }
        else if (ordinal == 1)
        {
            return new BottomUpDirectoryState(this, file);
        }
        else
        {
            throw new w0_2();
        }
    }
}
