// Stands in for emoji2's emoji rasterizer (shortened name qs2): emoji number a in repository b.
package unnamed;

public final class qs2 {
    public final int a;
    public final ra2 b;

    public qs2(int index, ra2 repository) {
        this.a = index;
        this.b = repository;
    }

    /** This emoji's metadata table. */
    public rb1 b() {
        return b.a[a];
    }
}
