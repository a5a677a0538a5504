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

    public static Chunk[] findByAttrs(Group group, int id, int attr1, int attr) {

        List<Chunk> chunks = new ArrayList<Chunk>();

        if(group != null) {
            collect(group, id, attr1, attr, chunks);
        }
        return chunks.toArray(new Chunk[0]);
    }

    private static void collect(Group group, int id, int attr1, int attr, List<Chunk> chunks) {
        int[] cache = IntMap.getCache();

        int i = id == -1 ? attr1 : id;
        if (i == -1) i = attr;

        for (int next = 0; next < group.chunkCount(); next++) {
            Chunk chunk = group.getChunk(next);

            if ((i == -1) || (i == chunk.getId())) {
                if (chunk.getData() != null) {
                    chunks.add(chunk);
                    if (cache == null) continue;
                }
                Group subgroup = chunk.getGroup();
                if (subgroup != null) {
                    int subId = id, subAttr1 = attr1, subAttr = attr;
                    // Clear the first criterion still set before descending
                    clear: {
                        if (subId != -1) {
                            subId = -1;
                            if (cache == null) break clear;
                        }
                        if (subAttr1 != -1) {
                            subAttr1 = -1;
                            if (cache != null) {
                                subAttr = -1;
                            }
                        } else {
                            subAttr = -1;
                        }
                    }
                    collect(subgroup, subId, subAttr1, subAttr, chunks);
                }
            }
            if(cache != null) break;
        }
    }
}
