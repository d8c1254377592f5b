package P;

/** Stand-in for AndroidX's emoji span (not served here). */
public class w_2 {
}
