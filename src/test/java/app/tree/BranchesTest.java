/*
 * Tests EmptyBranches and SwitchBranches through their iterators. A lambda can act as Branches
 * because Branches adds nothing to Iterable, which leaves iterator() as the only abstract method.
 * Kind 0 flattens nested Branches depth-first, while kind 1 returns a nested Branches as an
 * element.
 */
package app.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BranchesTest {

    @Test
    public void emptyBranchesAnswersEveryIndexWithItselfAndIteratesNothing() {
        // Even a negative index returns the same instance.
        assertSame(EmptyBranches.INSTANCE, EmptyBranches.INSTANCE.at(-1));
        assertFalse(EmptyBranches.INSTANCE.iterator().hasNext());
    }

    @Test
    public void kindZeroWalksDepthFirstAndOtherKindsGiveTheDirectElements() {
        Branches inner = () -> List.of("b", "c").iterator();
        Branches source = () -> List.of("a", inner, "d").iterator();
        assertEquals(List.of("a", "b", "c", "d"), list(new SwitchBranches(source, null, 0)));
        assertEquals(List.of("a", inner, "d"), list(new SwitchBranches(source, null, 1)));
    }

    private static List<Object> list(Iterable branches) {
        List<Object> out = new ArrayList<>();
        branches.forEach(out::add);
        return out;
    }
}
