/*
 * Implements the ChaCha20 core on a 16-word int state. quarterRound mixes four chosen words in
 * place with add, xor and fixed rotations. permute runs that mixing over the whole array it is
 * given. toIntArray turns bytes into little-endian words, and it builds the four constant words.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaCha20 {

    /**
     * Indices a, b, c and d select words of state, which is changed in place. The rotations of 16,
     * 12, 8 and 7 bits follow the standard ChaCha quarter round.
     */
    public static void quarterRound(int a, int b, int c, int d, int[] state) {
        state[a] += state[b];
        state[d] ^= state[a];
        state[d] = Integer.rotateLeft(state[d], 16);
        state[c] += state[d];
        state[b] ^= state[c];
        state[b] = Integer.rotateLeft(state[b], 12);
        state[a] += state[b];
        state[d] ^= state[a];
        state[d] = Integer.rotateLeft(state[d], 8);
        state[c] += state[d];
        state[b] ^= state[c];
        state[b] = Integer.rotateLeft(state[b], 7);
    }

    public static void permute(final int[] initialState) {
        // Each pass is a double round: four column rounds, then four diagonal rounds, so 10 passes
        // give the 20 rounds of ChaCha20.
        for (int i = 0; i < 10; i++) {
            quarterRound(0x0, 0x4, 0x8, 0xc, initialState);
            quarterRound(0x1, 0x5, 0x9, 0xd, initialState);
            quarterRound(0x2, 0x6, 0xa, 0xe, initialState);
            quarterRound(0x3, 0x7, 0xb, 0xf, initialState);
            quarterRound(0x0, 0x5, 0xa, 0xf, initialState);
            quarterRound(0x1, 0x6, 0xb, 0xc, initialState);
            quarterRound(0x2, 0x7, 0x8, 0xd, initialState);
            quarterRound(0x3, 0x4, 0x9, 0xe, initialState);
        }
    }

    public static int[] toIntArray(final byte[] byteArray) {
        // asIntBuffer covers only whole 4-byte groups, so a length that is not a multiple of 4
        // drops the trailing bytes.
        final IntBuffer intBuffer = ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        final int[] intArray = new int[intBuffer.remaining()];
        intBuffer.get(intArray);
        return intArray;
    }

    /**
     * The 16 ASCII bytes become exactly four words.
     */
    public static final int[] initialState = toIntArray(new byte[]{
            'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'
    });
}
