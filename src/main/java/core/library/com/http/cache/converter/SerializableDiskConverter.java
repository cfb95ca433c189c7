/*
 * Turns objects into Java serialization bytes on a stream, and back again, for the http disk
 * cache.
 */
package core.library.com.http.cache.converter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Disk-cache converter that stores cached objects with Java serialization.
 */
public class SerializableDiskConverter {

    @SuppressWarnings("unchecked")
    public <T> T load(InputStream source, Type type) {
        try {
            ObjectInputStream in = new ObjectInputStream(source);
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean writer(OutputStream sink, Object data) {
        // Non-Serializable data is refused with false before anything is written.
        if (!(data instanceof Serializable)) return false;
        try {
            ObjectOutputStream out = new ObjectOutputStream(sink);
            out.writeObject(data);
            // Flushed but not closed: the caller owns the stream and must close it.
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
