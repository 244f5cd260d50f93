package unnamed;

import java.util.List;

/** A list of strings (ByteStringList adds their byte forms). */
public interface BaseStringList extends List<String> {
}
