/*
 * Checks the ChaCha20 core against fixed vectors: one quarter round on a four-word state, the
 * constant row, key bytes packed into words, and a full 16-word permutation.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ChaCha20Test {
    @Test
    public void roundsAndWordsGiveRfc7539Vectors() {
        int[] s = {0x11111111, 0x01020304, 0x9b8d6f43, 0x01234567};
        ChaCha20.quarterRound(0, 1, 2, 3, s);
        assertArrayEquals(new int[]{0xea2a92f4, 0xcb1cf8ce, 0x4581472e, 0x5881c4bb}, s);

        assertArrayEquals(new int[]{0x61707865, 0x3320646e, 0x79622d32, 0x6b206574}, ChaCha20.initialState);
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) i;
        }
        // The 32 key bytes become 8 words, which fill state words 4 to 11.
        int[] words = ChaCha20.toIntArray(key);
        int[] state = new int[16];
        System.arraycopy(ChaCha20.initialState, 0, state, 0, 4);
        System.arraycopy(words, 0, state, 4, 8);
        // Word 12 is the block counter and words 13 to 15 the nonce; word 15 stays zero.
        state[12] = 1;
        state[13] = 0x09000000;
        state[14] = 0x4a000000;
        ChaCha20.permute(state);
        assertArrayEquals(new int[]{
            0x837778ab, 0xe238d763, 0xa67ae21e, 0x5950bb2f, 0xc4f2d0c7, 0xfc62bb2f, 0x8fa018fc, 0x3f5ec7b7,
            0x335271c2, 0xf29489f3, 0xeabda8fc, 0x82e46ebd, 0xd19c12b4, 0xb04e16de, 0x9e83d0cb, 0x4e3c50a2}, state);
    }
}
