/*
 * Collects chunks from a tree of groups whose chunks carry an id and may hold data, a nested
 * group, or both. All three public finders lead to one recursive collect that fills a shared list,
 * returned as an array that is empty for a null group. At each level only one criterion, id, then
 * attr1, then attr2, is compared against the chunk id, and -1 means unset. Before descending, the
 * first criterion still set is cleared, so successive criteria apply at successive depths.
 */
package org.a.a.util;

import java.util.ArrayList;
import java.util.List;

import org.torrebex.table.Chunk;
import org.torrebex.table.Group;

@SuppressWarnings({"ucd"})
public class TreeSearch {

    public static Chunk[] find(Group group, int id) {
        return findByAttrs(group, id, -1, -1);
    }

    public static Chunk[] findByAttr(Group group, int id, int attr1) {
        return findByAttrs(group, id, attr1, -1);
    }

    public static Chunk[] findByAttrs(Group group, int id, int attr1, int attr2) {

        List<Chunk> chunks = new ArrayList<Chunk>();

        if(group != null) {
            collect(group, id, attr1, attr2, chunks);
        }
        return chunks.toArray(new Chunk[0]);
    }

    private static void collect(Group group, int id, int attr1, int attr2, List<Chunk> chunks) {
        int[] cache = IntMap.getCache();

        // Example: findByAttrs(g, -1, 5, 9) matches id 5 at the top level, then recurses with (-1,
        // -1, 9), which matches id 9, and below that every chunk matches.
        int wanted = id == -1 ? attr1 : id;
        if (wanted == -1) wanted = attr2;

        for (int index = 0; index < group.chunkCount(); index++) {
            Chunk chunk = group.getChunk(index);

            if ((wanted == -1) || (wanted == chunk.getId())) {
                if (chunk.getData() != null) {
                    chunks.add(chunk);
                    // Without the cache, a matching chunk with data is added and its subgroup is
                    // not searched.
                    if (cache == null) continue;
                }
                Group subgroup = chunk.getGroup();
                if (subgroup != null) {
                    int subId = id, subAttr1 = attr1, subAttr2 = attr2;
                    // Clear the first criterion still set before descending
                    clear: {
                        if (subId != -1) {
                            subId = -1;
                            if (cache == null) break clear;
                        }
                        if (subAttr1 != -1) {
                            subAttr1 = -1;
                            if (cache != null) {
                                subAttr2 = -1;
                            }
                        } else {
                            subAttr2 = -1;
                        }
                    }
                    collect(subgroup, subId, subAttr1, subAttr2, chunks);
                }
            }
            // With the cache set, only the first chunk of each group is examined.
            if(cache != null) break;
        }
    }
}
