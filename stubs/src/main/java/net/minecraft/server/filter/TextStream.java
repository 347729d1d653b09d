// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.server.filter.TextStream: a chat line as
// typed and as filtered.
package net.minecraft.server.filter;

public interface TextStream {
    class Message {
        private final String filtered;

        public Message(String raw, String filtered) {
            // The raw text is dropped here; Minecraft's Message also keeps it.
            this.filtered = filtered;
        }

        public String getFiltered() {
            return filtered;
        }
    }
}
