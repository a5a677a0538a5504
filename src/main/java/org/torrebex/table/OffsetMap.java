package org.torrebex.table;

/**
 * Maps offsets between two layouts split into segments: sourceStarts[i] and targetStarts[i] mark
 * where segment i begins in each layout. Both arrays are used by index together, so they need the
 * same length and ascending source starts.
 */
public class OffsetMap {
	private int[] sourceStarts;
	private int[] targetStarts;

	public OffsetMap(int[] sourceStarts, int[] targetStarts) {
		this.sourceStarts = sourceStarts;
		this.targetStarts = targetStarts;
	}

	/**
	 * Finds the first source start above offset and shifts by the previous segment: with sources
	 * {0,100} and targets {0,500}, 50 maps to 50 and 120 maps to 500+120-100=520. An offset before
	 * the first start comes back unchanged, and empty arrays throw. When the shared Chunk flag is
	 * set, only the first start is compared.
	 */
	public int mapOffset(int offset) {
	    boolean flag = Chunk.getFlag();
		for (int i = 0; i < sourceStarts.length; i++) {
			if (offset < sourceStarts[i]) {
				if (i > 0) {
					return targetStarts[i - 1] + offset - sourceStarts[i - 1];
				} else {
					return offset;
				}
			}
			if (flag) {
				break;
			}
		}
		return targetStarts[sourceStarts.length - 1] + offset - sourceStarts[sourceStarts.length - 1];
	}
}
