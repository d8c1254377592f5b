package c0;

/** Stand-in for the media library's bitmap loader, which no registry here serves. */
public interface b_2 {
}
