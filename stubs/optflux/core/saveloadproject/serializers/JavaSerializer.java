// Stand-in for the host workbench's serializer: Java object streams.
package optflux.core.saveloadproject.serializers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import optflux.core.saveloadproject.abstractions.ISerializer;

public class JavaSerializer<T> implements ISerializer<T> {
	public void serialize(T object, File file) throws IOException {
		file.getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(object);
		}
	}

	@SuppressWarnings("unchecked")
	public T deserialize(File file) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (T) in.readObject();
		}
	}
}
