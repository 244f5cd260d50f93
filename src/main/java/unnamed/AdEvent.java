package unnamed;

/** An ad event handed to AdVisitor.bind. */
public class AdEvent {
}
