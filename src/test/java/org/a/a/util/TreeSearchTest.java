/*
 * Checks how TreeSearch collects data chunks from a tree of groups: the order they come back in,
 * filtering by chunk id per level, and that every matching sibling is searched, not just the
 * first.
 */
package org.a.a.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.torrebex.table.Chunk;
import org.torrebex.table.Group;

public class TreeSearchTest {

    /**
     * Builds a chunk and adds it to parent; a chunk without a group gets one data byte equal to
     * its id, so leaves carry data and branches carry a group.
     */
    private static Chunk chunk(Group parent, int id, Group group) {
        Chunk chunk = new Chunk();
        chunk.setId(id);
        if (group == null) {
            chunk.setData(new byte[] {(byte) id});
        }
        chunk.setGroup(group);
        parent.addChunk(chunk);
        return chunk;
    }

    @Test
    public void findsDataChunksByLevel() {
        Group root = new Group();
        Group g1 = new Group();
        Group g2 = new Group();
        Group g3 = new Group();
        chunk(root, 1, g1);
        chunk(root, 2, g2);
        chunk(g1, 5, g3);
        Chunk d = chunk(g1, 6, null);
        Chunk e = chunk(g3, 7, null);
        Chunk f = chunk(g3, 8, null);
        Chunk h = chunk(g2, 8, null);

        // With -1 every data chunk comes back depth first in insertion order: e and f inside g3
        // precede d because chunk 5 was added to g1 before 6, then h from g2.
        assertArrayEquals(new Chunk[] {e, f, d, h}, TreeSearch.find(root, -1));
        // Criterion 2 at the top level enters only g2, so only h matches.
        assertArrayEquals(new Chunk[] {h}, TreeSearch.find(root, 2));
        // Ids 1, 5, 8 form a path root to g1 to g3, selecting f alone; h also has id 8 but sits
        // under 2.
        assertArrayEquals(new Chunk[] {f}, TreeSearch.findByAttrs(root, 1, 5, 8));
        // A null root gives an empty array, not null.
        assertEquals(0, TreeSearch.find(null, 1).length);
    }

    @Test
    public void everyMatchingSiblingDescendsWithTheSameCriteria() {
        Group root = new Group();
        Group g1 = new Group();
        Group g2 = new Group();
        chunk(root, 1, g1);
        chunk(root, 1, g2);
        Chunk a = chunk(g1, 5, null);
        Chunk b = chunk(g2, 5, null);
        chunk(g2, 6, null);

        // Both root chunks have id 1, so both groups are searched for 5, returning a then b; chunk
        // 6 fails the second criterion.
        assertArrayEquals(new Chunk[] {a, b}, TreeSearch.findByAttr(root, 1, 5));
    }
}
