/*
 * Writes bytes into a little-endian heap ByteBuffer that starts at 10 KiB and is replaced only
 * when reserve asks for more than its capacity.
 */
package peek.io;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferWriter implements Releasable{
    protected ByteBuffer buffer;

    public BufferWriter(){
        reserve(10*1024);
    }
    public int getPosition()
    {
        return buffer.position();
    }
    public void put(byte b)
    {
        buffer.put(b);
    }

    public void putBytes(byte[] bytes)
    {
        buffer.put(bytes);
    }

    @Override
    public void close()
    {
    }

    /**
     * Always rewinds to position 0; a smaller request keeps the existing buffer and its contents.
     */
    public void reserve(int length)
    {
        if(buffer==null || length>buffer.capacity())
        {
            buffer=ByteBuffer.allocate(length);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) buffer).clear();
    }

    public void skip(int length)
    {
        ((Buffer) buffer).position(length+getPosition());
    }

    /**
     * Returns the whole backing array at full capacity, not just the written bytes; getPosition
     * gives the written length.
     */
    public byte[] toArray()
    {
        return buffer.array();
    }
}
