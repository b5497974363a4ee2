/*
 * Stand-in backend: the plain part of the Excel/PDF conversions, with the JDK only: reads
 * .xlsx sheets and .csv rows, pulls the text out of .docx/.pptx/.xlsx/.txt, and writes that text as a
 * simple PDF (Helvetica, Latin-1; other characters become '?'). Binary .doc/.xls/.ppt are refused.
 */
package server;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class Office {

    /** Sheet name to rows of cells, for .xlsx and .csv; null for what can't be read plainly. */
    static Map<String, List<List<String>>> sheets(String name, byte[] bytes) throws Exception {
        Map<String, List<List<String>>> out = new LinkedHashMap<>();
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".csv") || n.endsWith(".txt")) {
            List<List<String>> rows = new ArrayList<>();
            for (String line : new String(bytes, StandardCharsets.UTF_8).replace("\uFEFF", "").split("\r?\n"))
                if (!line.isEmpty()) rows.add(new ArrayList<>(List.of(line.split(",", -1))));
            out.put("Sheet1", rows);
            return out;
        }
        Map<String, byte[]> zip = unzip(bytes);
        if (!zip.containsKey("xl/workbook.xml")) return null;
        List<String> shared = new ArrayList<>();
        if (zip.containsKey("xl/sharedStrings.xml"))
            for (Element si : elements(xml(zip.get("xl/sharedStrings.xml")), "si")) shared.add(text(si, "t", ""));
        Map<String, String> targets = new HashMap<>();
        for (Element rel : elements(xml(zip.get("xl/_rels/workbook.xml.rels")), "Relationship"))
            targets.put(rel.getAttribute("Id"), rel.getAttribute("Target").replaceFirst("^/?(xl/)?", "xl/"));
        for (Element sheet : elements(xml(zip.get("xl/workbook.xml")), "sheet")) {
            byte[] data = zip.get(targets.get(sheet.getAttribute("r:id")));
            List<List<String>> rows = new ArrayList<>();
            if (data != null) for (Element row : elements(xml(data), "row")) {
                List<String> cells = new ArrayList<>();
                for (Element c : elements(row, "c")) {
                    int col = column(c.getAttribute("r"));
                    while (col >= 0 && cells.size() < col) cells.add("");
                    String t = c.getAttribute("t"), v = text(c, "v", "");
                    cells.add("s".equals(t) && !v.isEmpty() ? shared.get(Integer.parseInt(v)) : "inlineStr".equals(t) ? text(c, "t", "") : v);
                }
                rows.add(cells);
            }
            out.put(sheet.getAttribute("name"), rows);
        }
        return out;
    }

    /** The text of a document, line by line; null when the kind can't be read plainly. */
    static List<String> text(String name, byte[] bytes) throws Exception {
        String n = name.toLowerCase(Locale.ROOT);
        List<String> lines = new ArrayList<>();
        if (n.endsWith(".txt") || n.endsWith(".csv")) {
            lines.addAll(List.of(new String(bytes, StandardCharsets.UTF_8).split("\r?\n")));
        } else if (n.endsWith(".docx")) {
            for (Element p : elements(xml(unzip(bytes).get("word/document.xml")), "w:p")) lines.add(text(p, "w:t", ""));
        } else if (n.endsWith(".pptx")) {
            Map<String, byte[]> zip = unzip(bytes);
            for (int i = 1; zip.containsKey("ppt/slides/slide" + i + ".xml"); i++) {
                for (Element p : elements(xml(zip.get("ppt/slides/slide" + i + ".xml")), "a:p")) lines.add(text(p, "a:t", ""));
                lines.add("");
            }
        } else if (n.endsWith(".xlsx")) {
            Map<String, List<List<String>>> sheets = sheets(name, bytes);
            if (sheets == null) return null;
            for (Map.Entry<String, List<List<String>>> e : sheets.entrySet()) {
                lines.add(e.getKey());
                for (List<String> row : e.getValue()) lines.add(String.join("    ", row));
                lines.add("");
            }
        } else {
            return null;
        }
        return lines;
    }

    /** A plain PDF of the lines, A4, 60 lines a page. */
    static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>();
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines.size()); i += 60) pages.add(lines.subList(Math.min(i, lines.size()), Math.min(i + 60, lines.size())));
        int first = 4; // 1 catalog, 2 pages, 3 font, then page + content pairs
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(first + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder c = new StringBuilder("BT /F1 10 Tf 12 TL 40 800 Td\n");
            for (String line : pages.get(i)) c.append('(').append(escape(line)).append(") '\n");
            c.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (first + 2 * i + 1) + " 0 R >>");
            objects.add("<< /Length " + c.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + c + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch == '\\' || ch == '(' || ch == ')') b.append('\\').append(ch);
            else if (ch == '\t') b.append("    ");
            else b.append(ch >= 32 && ch < 256 ? ch : '?');
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) { out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1)); }

    private static Map<String, byte[]> unzip(byte[] bytes) throws Exception {
        Map<String, byte[]> out = new HashMap<>();
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) out.put(e.getName(), z.readAllBytes());
        } catch (java.util.zip.ZipException e) {
            return out;
        }
        return out;
    }

    private static Document xml(byte[] bytes) throws Exception {
        if (bytes == null) return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
    }

    private static List<Element> elements(Node root, String tag) {
        NodeList list = root instanceof Document ? ((Document) root).getElementsByTagName(tag) : ((Element) root).getElementsByTagName(tag);
        List<Element> out = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++) out.add((Element) list.item(i));
        return out;
    }

    private static String text(Element e, String tag, String sep) {
        StringBuilder b = new StringBuilder();
        for (Element t : elements(e, tag)) { if (b.length() > 0) b.append(sep); b.append(t.getTextContent()); }
        return b.toString();
    }

    /** "C7" gives 2; no reference gives -1. */
    private static int column(String ref) {
        int col = 0, i = 0;
        while (i < ref.length() && Character.isLetter(ref.charAt(i))) col = col * 26 + (Character.toUpperCase(ref.charAt(i++)) - 'A' + 1);
        return i == 0 ? -1 : col - 1;
    }
}
