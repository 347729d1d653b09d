// Stand-in host: where the host's output lines go.
package standin;

public final class Host {
    private Host() {
    }

    public static synchronized void print(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
