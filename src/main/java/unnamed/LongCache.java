/*
 * Holds Long objects for -128 to 127; value i is at index i + 128, so index 0 holds -128 and index
 * 255 holds 127.
 */
package unnamed;

final class LongCache
{

    static final Long cache[];

    static 
    {
        cache = new Long[256];
        for(int i = -128; i <= 127; i++)
            cache[i + 128] = new Long(i);

    }
}
