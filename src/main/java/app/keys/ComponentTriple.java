/*
 * Value key made of two identifiers and a rank, compared field by field with null-tolerant
 * equality.
 */
package app.keys;

import java.util.Objects;

import symbols.Identifier;
import symbols.Rank;

public final class ComponentTriple {

    public final Identifier first;

    public final Identifier second;

    public final Rank rank;

    public ComponentTriple(Identifier identifier, Identifier identifier2, Rank rank) {
        this.first = identifier;
        this.second = identifier2;
        this.rank = rank;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ComponentTriple)) {
            return false;
        }
        ComponentTriple componentTriple = (ComponentTriple) obj;
        Identifier identifier = componentTriple.first;
        return Objects.equals(this.first, identifier) && Objects.equals(this.second, componentTriple.second) && Objects.equals(this.rank, componentTriple.rank);
    }

    public final int hashCode() {
        // XOR is symmetric, so swapping first and second gives the same hash; equals still tells
        // the two apart.
        return Objects.hashCode(this.first) ^ Objects.hashCode(this.second) ^ Objects.hashCode(this.rank);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ").append(this.first).append(" , ").append(this.second).append(" : ");
        Rank rank = this.rank;
        // Prints the rank's numeric value, or null when there is no rank; for example [ x , y : 2
        // ], where x and y are the identifiers' own toString output.
        return sb.append(rank == null ? "null" : (Object) Integer.valueOf(rank.value)).append(" ]").toString();
    }
}
