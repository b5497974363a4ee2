// Stand-in for okapibarcode's OkapiUi entry, absent from the served okapibarcode 0.5.4: builds the
// backend Symbol for the app's barcode type numbers (0 UPC-A, 1 UPC-E, 2 EAN-8, 3 EAN-13, 16 GS1-128
// with [AI] content, and the symbologies the editor lists only by number, 4..46) and encodes the
// content with the served okapibarcode classes. Bad content throws OkapiException.
package uk.org.okapibarcode;

import uk.org.okapibarcode.backend.*;

public final class OkapiUi {
    private OkapiUi() {
    }

    public static Symbol getNewSymbol(String content, int type) {
        Symbol symbol = create(type);
        symbol.setContent(content);
        return symbol;
    }

    private static Symbol create(int type) {
        switch (type) {
            case 0: return new Upc(Upc.Mode.UPCA);
            case 1: return new Upc(Upc.Mode.UPCE);
            case 2: return new Ean(Ean.Mode.EAN8);
            case 3: return new Ean(Ean.Mode.EAN13);
            case 4: return new Code2Of5(Code2Of5.ToFMode.INTERLEAVED);
            case 5: return new Codabar();
            case 6: return new Code3Of9();
            case 7: return new Code93();
            case 8: return new Code128();
            case 9: return new Pdf417();
            case 10: return new QrCode();
            case 11: return new DataMatrix();
            case 12: return new AztecCode();
            case 13: return new MaxiCode();
            case 14: return new DataBar14();
            case 15: return new MicroQrCode();
            case 16: {
                Code128 gs1 = new Code128();
                gs1.setDataType(Symbol.DataType.GS1);
                return gs1;
            }
            case 17: return new AustraliaPost();
            case 18: return new AztecRune();
            case 19: return new ChannelCode();
            case 20: return new CodablockF();
            case 21: return new Code11();
            case 22: return new Code16k();
            case 23: return new Code2Of5();
            case 24: return new Code3Of9Extended();
            case 25: return new Code49();
            case 26: return new CodeOne();
            case 27: return new Composite();
            case 28: return new DataBarExpanded();
            case 29: return new DataBarLimited();
            case 30: return new EanUpcAddOn();
            case 31: return new GridMatrix();
            case 32: return new JapanPost();
            case 33: return new KixCode();
            case 34: return new KoreaPost();
            case 35: return new Logmars();
            case 36: return new MsiPlessey();
            case 37: return new Nve18();
            case 38: return new Pharmacode();
            case 39: return new Pharmacode2Track();
            case 40: return new Pharmazentralnummer();
            case 41: return new Postnet(Postnet.Mode.POSTNET);
            case 42: return new Postnet(Postnet.Mode.PLANET);
            case 43: return new RoyalMail4State();
            case 44: return new Telepen();
            case 45: return new UspsOneCode();
            case 46: return new UspsPackage();
            default: throw new OkapiInputException("Unknown barcode type " + type);
        }
    }
}
